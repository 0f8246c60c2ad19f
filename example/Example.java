import own.bitacora.bitacora;
import own.codec.codec;

// Usage: java -cp CLASSPATH example/Example.java DB USER PASSWORD TEXT...
// Encodes and decodes each TEXT, and records each one as an activity in DB's ctr_bitacora.
public class Example {
    public static void main(String[] args) throws Exception {
        bitacora log = new bitacora(args[0], args[1], args[2]);
        for (int i = 3; i < args.length; i++) {
            String coded = codec.codec(args[i], 1);
            System.out.println(coded);
            System.out.println(codec.codec(coded, 0));
            log.new_act(args[1], "127.0.0.1", args[0], "ctr_bitacora", args[i], "codec", "Example.java");
        }
        log.close();
    }
}
