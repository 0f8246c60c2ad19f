/*
 * Turns a string into decimal digits and back. Encoding picks a random four-digit seed and shifts
 * each character code by an offset derived from the seed and its position. Each shifted code is
 * written as three digits, and the body is wrapped in a twelve-digit encoded seed split six and
 * six. Decoding recovers the seed from the wrapper, regenerates the same offsets and subtracts
 * them.
 */
package own.codec;

import java.util.Random;

public class codec {

    /**
     * Each digit is redrawn while zero, so all four lie between 1 and 8, and no seed slice used as
     * a divisor in product can be zero.
     */
    private static String gen_seed() {
        Random rnd = new Random();
        int r = 0;
        String smd = "";


        while ((r = rnd.nextInt(9)) == 0);
        smd = String.valueOf(r);
        while ((r = rnd.nextInt(9)) == 0);
        smd += String.valueOf(r);
        while ((r = rnd.nextInt(9)) == 0);
        smd += String.valueOf(r);
        while ((r = rnd.nextInt(9)) == 0);
        smd += String.valueOf(r);
        return smd;
    }

    /**
     * With c 1, each seed character's code is shifted by its fixed offset and written as three
     * padded digits, so '5' (53) plus 3 gives 056. Otherwise the twelve digits are read back in
     * threes and unshifted into four characters.
     */
    private static String cod_seed(String s, int c) {
        String ns = "";
        String nss = "";

        byte adj = 0;

        if (c == 1) {
                adj = 1;

                nss = String.valueOf(s.charAt(0) + (3 * adj));
                while (nss.length() < 3) nss = "0" + nss;
                ns = nss;
                nss = String.valueOf(s.charAt(1) + (-7 * adj));
                while (nss.length() < 3) nss = "0" + nss;
                ns += nss;
                nss = String.valueOf(s.charAt(2) + (4 * adj));
                while (nss.length() < 3) nss = "0" + nss;
                ns += nss;
                nss = String.valueOf(s.charAt(3) + (-6 * adj));
                while (nss.length() < 3) nss = "0" + nss;
                ns += nss;
        }
        else {
                adj = -1;
                ns = String.valueOf((char) (Integer.valueOf(s.substring(0,3)).intValue() + (3 * adj)));
                ns += String.valueOf((char) (Integer.valueOf(s.substring(3,6)).intValue() + (-7 * adj)));
                ns += String.valueOf((char) (Integer.valueOf(s.substring(6,9)).intValue() + (4 * adj)));
                ns += String.valueOf((char) (Integer.valueOf(s.substring(9,12)).intValue() + (-6 * adj)));
        }

        return ns;
    }
    /**
     * With c 1, returns the six leading and six trailing characters that hold the encoded seed.
     * Otherwise returns the character groups between them.
     */
    private static String proc_seed(String fs, int c) {
         String ns = "";

         if (c == 1) {
                 ns = fs.substring(0, 6);
                 ns += fs.substring(fs.length() - 6, fs.length());
         }
         else {
                 ns = fs.substring(6, fs.length() - 6);
         }
         return ns;
    }

    /**
     * Builds the layout that the other overload takes apart.
     */
    private static String proc_seed(String gb, String sd ) {
        String ns = "";
        ns = sd.substring(0,6);
        ns += gb;
        ns += sd.substring(6,12);
        return ns;
    }
    private static   String product(String s, int c) {
        String ns = "";
        String smd = "";
        String nns = "";
        long vlB = 0;
        int i = 0;
        char[] B = new char[1];
        int[] V = new int[s.length()];
        byte adj = 0;


        if (c == 1) {

            smd = gen_seed();
            adj = 1;
            for(int x = 0 ; x <= s.length() - 1 ; x++)  {

                    vlB = Long.valueOf(smd).longValue();
                    B[0] = s.charAt(x);
                    // For example, seed 1111 gives 1111*123/11 = 12423, and then 12423*11*1/11 =
                    // 12423 at position 0.
                    vlB = ((vlB * 123) / Long.valueOf(smd.substring(0,2)).longValue());
                    vlB = (vlB * Long.valueOf(smd.substring(2,4)).longValue()) * (x + 1);
                    vlB = vlB / Long.valueOf(smd.substring(1,3)).longValue();
                    // Digits 42 minus 12 give 30. The loops step by the second digit of vlB plus
                    // one toward -20..20 and off zero, so 30 becomes 18.
                    V[x] = (int)(Long.valueOf(String.valueOf(vlB).substring(2,4)).longValue() - Long.valueOf(String.valueOf(vlB).substring(0,2)).longValue());
                        while ((V[x] < -20) || (V[x] == 0)) V[x] += (int) (Long.valueOf(String.valueOf(vlB).substring(1,2)).longValue()) + 1;
                        while ((V[x] > 20) || (V[x] == 0)) V[x] -= (int) (Long.valueOf(String.valueOf(vlB).substring(1,2)).longValue()) + 1;
                    // So 'A' (65) plus 18 becomes 083.
                    nns = String.valueOf(B[0] + (V[x] * adj));
                    while (nns.length() < 3) nns = "0" + nns;
                    ns += nns;
            }
        }
        else {

            smd =  cod_seed(proc_seed(s, 1), 0);
            s = proc_seed(s, 2);
            adj = -1;
            for(int x = 0 ; x <= s.length() - 1 ; x += 3)  {

                    vlB = Long.valueOf(smd).longValue();
                    B[0] = (char)(Integer.valueOf(s.substring(x,x+3)).intValue());
                    vlB = ((vlB * 123) / Long.valueOf(smd.substring(0,2)).longValue());
                    // i counts characters, matching the x + 1 used in encoding.
                    vlB = (vlB * Long.valueOf(smd.substring(2,4)).longValue()) * (i + 1);
                    vlB = vlB / Long.valueOf(smd.substring(1,3)).longValue();
                    V[i] = (int)(Long.valueOf(String.valueOf(vlB).substring(2,4)).longValue() - Long.valueOf(String.valueOf(vlB).substring(0,2)).longValue());
                        while ((V[i] < -20) || (V[i] == 0)) V[i] += (int) (Long.valueOf(String.valueOf(vlB).substring(1,2)).longValue()) + 1;
                        while ((V[i] > 20) || (V[i] == 0)) V[i] -= (int) (Long.valueOf(String.valueOf(vlB).substring(1,2)).longValue()) + 1;
                    nns = String.valueOf((char) (B[0] + (V[i] * adj)));
                    ns += nns;
                    i++;
            }
        }

        if (c == 1) ns = proc_seed(ns, cod_seed(smd, 1));
        return ns;
    }

    // c == 1 encodes, c == 0 decodes
    public static String codec(String s, int c) {

    String ns = "";

    if (c == 1) {
         ns = product(s, 1);
    }
    // Any other c yields the empty string.
    if (c == 0) {
        ns = product(s, 0);
    }

    return ns;
    }
}
