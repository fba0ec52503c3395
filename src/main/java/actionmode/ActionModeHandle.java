package actionmode;

/**
 * An action mode as the callbacks pass it through.
 */
public interface ActionModeHandle {
}
