// Backend replacement: runs the server on its own. Usage: java eduserver.Main [port]  (0 or none = a free port).
package eduserver;

public class Main {
    public static void main(String[] args) throws Exception {
        EduServer s = new EduServer(Store.seeded()).start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("eduserver listening on 127.0.0.1:" + s.port());
    }
}
