package core;

/**
 * Base of the library's components; it holds no behaviour of its own.
 */
public abstract class BaseComponent {
}
