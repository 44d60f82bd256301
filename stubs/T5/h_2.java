// Stand-in for T5.h_2 (renamed ad-SDK internal type; SDK not rebuilt).
package T5;

public class h_2 {
}
