/*
 * Tests the bitacora logger against a local MySQL database. Before each test a separate JDBC
 * connection empties ctr_bitacora. The tests then use that connection to count and read the rows
 * that bitacora writes, and it is closed after each test.
 */
package own.bitacora;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.time.LocalDate;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

// Needs the database that .ci/run (and the README's database steps) set up.
public class bitacoraTest {
    private static final String DB = "bitacora_test", USR = "bitacora", PWD = "bitacora";
    private Connection con;

    @Before
    public void vaciar() throws Exception {
        con = DriverManager.getConnection("jdbc:mysql://localhost/" + DB, USR, PWD);
        // Row counts start at zero only because of this delete, so rows left by earlier runs
        // cannot break the expected counts of 2 and 0.
        con.createStatement().execute("DELETE FROM ctr_bitacora");
    }

    @After
    public void cerrar() throws Exception {
        con.close();
    }

    private int filas() throws Exception {
        ResultSet rs = con.createStatement().executeQuery("SELECT COUNT(*) FROM ctr_bitacora");
        // The cursor starts before the single COUNT(*) row, so it must be moved before getInt.
        rs.next();
        return rs.getInt(1);
    }

    @Test
    public void new_act_records_one_row_per_call() throws Exception {
        bitacora b = new bitacora(DB, USR, PWD);
        b.new_act("ana", "127.0.0.1", "ventas", "clientes", "SELECT 1", "consulta", "inicio.jsp");
        b.new_act("luis", "127.0.0.2", "ventas", "pedidos", "DELETE x", "baja", "pedidos.jsp");
        assertEquals(2, filas());
        ResultSet rs = con.createStatement().executeQuery(
            "SELECT date_in, hour_in, user, ip_client, data_base, table_on, instruction, operation, page_on, statuss"
            + " FROM ctr_bitacora WHERE user = 'ana'");
        assertTrue(rs.next());
        // date_in is compared as text with today's ISO date, so the row must be written on the day
        // the test runs.
        assertEquals(LocalDate.now().toString(), rs.getString(1));
        // hour_in must be hours and minutes only: "09:05" passes, "09:05:00" fails.
        assertTrue(rs.getString(2), rs.getString(2).matches("\\d\\d:\\d\\d"));
        String[] esperado = {"ana", "127.0.0.1", "ventas", "clientes", "SELECT 1", "consulta", "inicio.jsp", "A"};
        // JDBC columns start at 1, and columns 1 and 2 are date and hour, so the seven new_act
        // arguments sit at columns 3 to 9 in call order, with statuss "A" at column 10.
        for (int i = 0; i < esperado.length; i++) assertEquals(esperado[i], rs.getString(i + 3));
        b.close();
        try {
            b.new_act("ana", "127.0.0.1", "ventas", "clientes", "SELECT 1", "consulta", "inicio.jsp");
            fail("the connection is still open after close()");
        } catch (SQLException e) {
        }
    }

    @Test
    public void wrong_password_makes_new_act_throw_the_reason() throws Exception {
        // The constructor sits outside the try, so a wrong password must not make it throw.
        bitacora b = new bitacora(DB, USR, "mala");
        try {
            b.new_act("ana", "127.0.0.1", "ventas", "clientes", "SELECT 1", "consulta", "inicio.jsp");
            fail("an activity was lost without an error");
        } catch (Exception e) {
            assertTrue(e.getMessage(), e.getMessage().contains("Access denied"));
        }
        b.close();
        // The refused call must have written nothing.
        assertEquals(0, filas());
    }
}
