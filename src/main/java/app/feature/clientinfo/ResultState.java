/*
 * Result state holder with three final subclasses for loading, success and error, each carrying a
 * value; only ErrorState sets message, the other two leave it null.
 */
package app.feature.clientinfo;

public abstract class ResultState 
{
	public final Object value;
	public final String message;

	public ResultState(Object value, String message)
	{
	    this.value = value;
	    this.message = message;
	}
	
	public final Object getValue()
	{
		return value;
	} 

	public final static class LoadingState extends ResultState
	{
		public LoadingState(Object value)
		{
			super(value, null);
		}
  }

	public final static class SuccessState extends ResultState
	{
		public SuccessState(Object value)
		{
			super(value, null);
		}
	}

  public final static class ErrorState extends ResultState
  {
    /**
     * Parameters come as message then value, the reverse of the base constructor.
     */
    public ErrorState(String message, Object value)
    {
			super(value, message);
    }
  }
}
