/*
 * Holds one process-wide AppNavigator in a static field; getNavigator returns null until
 * setNavigator runs.
 */
package app.navigation;

public class NavigatorHolder
{
	public static AppNavigator navigator;

	public static AppNavigator getNavigator()
	{
		return navigator;
	}

	public static void setNavigator(AppNavigator navigator)
	{
		NavigatorHolder.navigator = navigator;
	}
}
