// Stand-in for R5.d (renamed ad-SDK internal type; SDK not rebuilt).
package R5;

public class d {
}
