/*
 * Base for tasks that show something and later dismiss it.
 */
package floatwindow;

public abstract class ShowTask {
    public boolean hidden;

    public abstract void show();

    public abstract void dismiss();
}
