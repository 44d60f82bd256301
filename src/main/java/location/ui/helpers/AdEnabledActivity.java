package location.ui.helpers;

/** An activity over which ads may show on resume. */
public interface AdEnabledActivity {
}
