/*
 * Message with a target string that mediators compare against, plus an untyped payload.
 */
package unnamed;

public interface Event {

    String getTarget();

    Object getPayload();
}
