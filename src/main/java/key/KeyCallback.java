/*
 * Callback contract that receives one result of any type.
 */
package key;

public interface KeyCallback {
    void onResult(Object result);
}
