package calendar.month;

/**
 * Consumer.
 *
 * @param <S> the type of the consumed value
 */
public abstract class ValueConsumer<S> {

	/**
	 * Performs this operation on the given argument.
	 * 
	 * @param value
	 *            the input argument
	 */
	public abstract void accept(S value);
}
