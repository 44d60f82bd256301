/*
 * Mutable holder for three text values: an Android version and two setup steps. It is filled
 * either by the three-argument constructor or by the no-argument one followed by setters.
 */
package location.changer.fake.gps.spoof.emulator.bean;

public class HelpBean {

    private String androidVersion;
    private String buildNumberStep;
    private String developerOptionsStep;

    /**
     * All three fields stay null until the matching setters are called.
     */
    public HelpBean() {}

    public String getAndroidVersion() {
        return androidVersion;
    }

    public String getBuildNumberStep() {
        return buildNumberStep;
    }

    public String getDeveloperOptionsStep() {
        return developerOptionsStep;
    }

    public void setAndroidVersion(String androidVersion) {
        this.androidVersion = androidVersion;
    }

    public void setBuildNumberStep(String buildNumberStep) {
        this.buildNumberStep = buildNumberStep;
    }

    public void setDeveloperOptionsStep(String developerOptionsStep) {
        this.developerOptionsStep = developerOptionsStep;
    }

    /**
     * Sets all three values at once; null arguments are stored as given.
     */
    public HelpBean(String androidVersion, String buildNumberStep, String developerOptionsStep) {
        this.androidVersion = androidVersion;
        this.buildNumberStep = buildNumberStep;
        this.developerOptionsStep = developerOptionsStep;
    }
}
