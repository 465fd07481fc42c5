package ar.edu.galvirix.pl.alex.manager;

import ar.edu.galvirix.pl.alex.model.IToken;

/**
 * Source of tokens read from a program's input.
 */
public interface IAnalizadorLexico {
	/**
	 * Obtiene el siguiente token dentro de un archivo fuente
	 * 
	 * @return IToken
	 */
	public abstract IToken obtSiguienteToken();
	
}
