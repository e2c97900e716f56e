package app.net.tcp;

/**
 * Has no methods; BaseLink only stores it.
 */
public interface LinkHost {
}
