// Stand-in for V5.C_2 (renamed ad-SDK internal type; SDK not rebuilt).
package V5;

public class C_2 {
}
