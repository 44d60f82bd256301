/*
 * Callback that receives a single reply string.
 */
package reply;

public interface ReplyCallback {
    void onReply(String reply);
}
