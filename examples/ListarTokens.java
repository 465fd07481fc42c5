import ar.edu.galvirix.pl.alex.manager.IAnalizadorLexico;
import ar.edu.galvirix.pl.alex.manager.impl.AnalizadorLexico;
import ar.edu.galvirix.pl.alex.model.IToken;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Ejemplo de uso del analizador lexico: imprime cada token del archivo
 * fuente indicado, hasta el token de fin de archivo inclusive.
 */
public class ListarTokens {

	/**
	 * args[0] is the path of the source file. Without an argument this throws
	 * ArrayIndexOutOfBoundsException before any file is opened.
	 */
	public static void main(String[] args) throws IOException {
		try (InputStream is = new FileInputStream(args[0])) {
			IAnalizadorLexico alex = new AnalizadorLexico(is);
			IToken t;
			// The do-while prints the end-of-file token too. Try-with-resources closes the stream
			// even if the lexer throws.
			do {
				t = alex.obtSiguienteToken();
				System.out.println(t.toString());
			}
			while (t.getType() != IToken.TYPE_FIN_DE_ARCHIVO);
		}
	}
}
