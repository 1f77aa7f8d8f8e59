// Stand-in for the app's backend (registration centre + company API): a refused request.
package server;

/**
 * Thrown by a handler (or by Req/Store helpers) to answer {"code":1,"msg":msg}.
 */
public class Fail extends RuntimeException {
    public Fail(String msg) {
        super(msg);
    }
}
