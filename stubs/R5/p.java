// Stand-in for R5.p (renamed ad-SDK internal type; SDK not rebuilt).
package R5;

public class p {
}
