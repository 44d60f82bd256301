package scarads;

/** The listener set of one SCAR ad. */
public abstract class ListenerBase {
}
