// Glide's RequestManagerTreeNode as ActionHandler implements it: its one method was dropped from the build.
package P1;

public interface l {
}
