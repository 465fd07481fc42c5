package ar.edu.galvirix.pl.alex.model;

/**
 * Interfaz del diccionario con los tokens aceptados.
 *
 */
public interface IDictionary {

	/**
	 * Tells whether a token text is an accepted word.
	 */
	public boolean isValid(String tokenString);
	public boolean isValid(int tokenType);
	public String getTokenDescription(int tokenType);

}
