/*
 * Declares an abstract subclass of BaseComponent that adds no members, so it cannot be
 * instantiated directly.
 */
package app.base;

import core.BaseComponent;

public abstract class AbstractBaseComponent extends BaseComponent
{
}
