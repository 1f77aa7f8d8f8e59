// Stand-in for the app's backend (registration centre + company API): starts it for a person's try.
package server;

import java.io.IOException;

/**
 * Starts the server on port args[0] (default 18080) and the file preview on port 8012, and runs
 * until killed.
 */
public class Main {
    public static void main(String[] args) throws InterruptedException, IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18080;
        Server server = Server.start(port);
        Preview.start("127.0.0.1", 8012);
        System.out.println(server.url() + " (file preview: http://127.0.0.1:8012/onlinePreview)");
        Thread.currentThread().join();
    }
}
