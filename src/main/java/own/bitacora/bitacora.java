/*
 * Records audit rows in the ctr_bitacora table of a local MySQL database. The constructor connects
 * once and sets a flag. Each new_act call then inserts one row stamped with the current date and
 * time, or throws the saved connection error if connecting failed. Use close to release the
 * connection, for example in try-with-resources.
 */
package own.bitacora;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.Statement;
import java.util.Date;

public class bitacora implements AutoCloseable {
    private Connection conexion = null;
    private Statement sentencia = null;
    /**
     * Set to 1 only after both the connection and the statement were created; new_act checks it
     * before using conexion.
     */
    private int flg_con = 0;
    /**
     * Holds the constructor's caught exception text, which new_act rethrows as its message.
     */
    private String motivo_error= "";
    
       public  bitacora(String db, String usr, String pwd) {
           try {
              Class.forName ("org.gjt.mm.mysql.Driver");
              String url = "jdbc:mysql://localhost/" + db ;
              conexion = DriverManager.getConnection (url, usr, pwd);
              sentencia= conexion.createStatement();
              flg_con  = 1;
           }
           catch (Exception e) {
             flg_con = 0;
             motivo_error = String.valueOf(e);
           }

      }
    /**
     * getYear counts from 1900 and getMonth from 0, so both are shifted. Month and day below 10
     * get a leading zero to give yyyy-MM-dd.
     */
    private static String fecha() {
                Date fec = new Date();
                String s = "";
                int mes  = fec.getMonth() + 1;
                int dia  = fec.getDate();
                s = String.valueOf(fec.getYear() + 1900) + "-";
                if (mes<10)
                      s += "0";
                s +=(String.valueOf(mes)) + "-";
                if (dia<10)
                      s += "0";
                s += String.valueOf(dia);
                return s;

    }

    /**
     * Gives 24-hour HH:mm; seconds are dropped.
     */
    private static String hora() {

               Date hra = new Date();
               String s = "";
               int hor = hra.getHours();
               int min = hra.getMinutes();
               if (hor<10)
                 s += "0";
               s += String.valueOf(hor) + ":";
               if (min<10)
                 s += "0";
               s += String.valueOf(min);
               return s;
        }
    public void new_act(String usr, String ip, String db, String tb, String ins, String op, String pag)
    throws Exception {
        if (flg_con == 1) {
           String sql = "";
           sql = "INSERT INTO ctr_bitacora (date_in, hour_in, user, ip_client, data_base, table_on, instruction, operation, page_on, statuss) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, 'A')";
           PreparedStatement ps = conexion.prepareStatement(sql);
           ps.setString(1, fecha());
           ps.setString(2, hora());
           // String.valueOf stores a null argument as the text null instead of failing.
           ps.setString(3, String.valueOf(usr));
           ps.setString(4, String.valueOf(ip));
           ps.setString(5, String.valueOf(db));
           ps.setString(6, String.valueOf(tb));
           ps.setString(7, String.valueOf(ins));
           ps.setString(8, String.valueOf(op));
           ps.setString(9, String.valueOf(pag));
           try {
               ps.execute();
           } finally {
               ps.close();
           }
        }
        else
           throw new Exception(motivo_error);
    }

    public void close() throws Exception {
        // Either field may be null if the constructor failed part way.
        if (sentencia != null)
           sentencia.close();
        if (conexion != null)
           conexion.close();
    }
}
