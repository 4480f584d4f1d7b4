/*
 * Gives subclasses a no-argument constructor that passes null and false to the base.
 */
package service.bridge;

public abstract class AbstractServiceAdapter extends BaseServiceAdapter
{
	protected AbstractServiceAdapter()
	{
		super(null, false);
	}
}
