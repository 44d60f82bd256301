// Stand-in for the ironSource SDK type com.ironsource.te (SDK not rebuilt).
package com.ironsource;

public class te {
}
