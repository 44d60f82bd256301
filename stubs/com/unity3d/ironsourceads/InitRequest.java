// Stand-in for the ironSource ads (Unity) SDK type com.unity3d.ironsourceads.InitRequest (SDK not rebuilt).
package com.unity3d.ironsourceads;

public class InitRequest {
}
