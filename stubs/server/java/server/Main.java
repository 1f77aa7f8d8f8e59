// Stand-in for the app's backend (registration centre + company API): starts it for a person's try.
package server;

/**
 * Starts the server on port args[0] (default 18080) and runs until killed.
 */
public class Main {
    public static void main(String[] args) throws InterruptedException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18080;
        Server server = Server.start(port);
        System.out.println(server.url());
        Thread.currentThread().join();
    }
}
