package ar.edu.galvirix.pl.alex.manager.impl;

import ar.edu.galvirix.pl.alex.manager.IAnalizadorLexico;
import ar.edu.galvirix.pl.alex.model.IToken;
import ar.edu.galvirix.pl.alex.model.impl.Token;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/**
 * Clase encargada de manejar el flujo entrante de datos
 * para devolver tokens.
 *
 */
public class AnalizadorLexico implements IAnalizadorLexico {
	/**
	 * Holds the one-character lowercase text of the current input character, or "EOF" once input
	 * is exhausted.
	 */
	private String caracterActual;
	private String caracterSiguiente;
	private BufferedReader br;
	/**
	 * The first call to leer() has to fill both the current and the lookahead character; every
	 * later call shifts by one.
	 */
	private boolean primeraLectura = true;
	private ParserHelper parser;
	/**
	 * These run ahead of fila and columna because leer() has already consumed the lookahead
	 * character.
	 */
	private int tempColumna;
	private int tempFila;
	private int columna;
	private int fila;

	/**
	 * Constructor. Inicializa el flujo de datos para leer.
	 * @param is flujo de datos de entrada.
	 */
	public AnalizadorLexico(InputStream is) {
		parser = new ParserHelper();
		// The first two characters are read here, so getActual() and getSiguiente() are valid
		// before the first token is requested.
		if (is!=null){
			DataInputStream in = new DataInputStream(is);
			br = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
			leer();
		}
		else{
			throw new IllegalArgumentException("No se asigno fuente para leer");
		}
	}

	/**
	 * Metodo principal que se encarga de derivar el reconocimiento
	 * de cada token hacia la clase ParserHelper.
	 * 
	 * Luego de obtener el token, se invoca a leer() para que el flujo avance.
	 * Antes del avance, se estampan las coordenadas (columna y fila) al token 
	 * recibido del parser.  
	 * 
	 * @return Token reconocido
	 */
	@Override
	public IToken obtSiguienteToken() {
		IToken token = null;
		// The sentinel is checked first, so charAt(0) never sees the 'E' of "EOF" as input.
		if(!caracterActual.equals("EOF")){
			// Every recognizer leaves getActual() on the last character of its token; the leer()
			// below then moves past it.
			switch (caracterActual.charAt(0)) {
			case '\n':
			case '\t':
			case '\f':
			case ';':
			case '\r':
			case '\b':
			case ',':
			case ' ':
				token = parser.reconocerSeparadores(this);
				estamparCoordenadas(token);
				break;
			case '(':
			case ')':
			case '[':
			case ']':
				token = parser.reconocerParentesisCorchetes(this);
				estamparCoordenadas(token);
				break;
			case '\'':
			case '{':
				token = parser.reconocerComentariosyCadenas(this);
				estamparCoordenadas(token);
				break;
			case '+':
			case '-':
			case '*':
			case '/':
			case ':':
				token = parser.reconocerOperadores(this);
				estamparCoordenadas(token);
				break;
			case '=':
			case '<':
			case '>':
				token = parser.reconocerComparadores(this);
				estamparCoordenadas(token);
				break;
			case '0':
			case '1':
			case '2':
			case '3':
			case '4':
			case '5':
			case '6':
			case '7':
			case '8':
			case '9':
				token = parser.reconocerNumeros(this);
				estamparCoordenadas(token);
				break;
			case 'a':case 'b':case 'c':case 'd':case 'e':case 'f':case 'g':
			case 'h':case 'i':case 'j':case 'k':case 'l':case 'm':case 'n':
			case 'o':case 'p':case 'q':case 'r':case 's':case 't':case 'u':
			case 'v':case 'w':case 'x':case 'y':case 'z':
				token = parser.reconocerIdsPalabrasReservadas(this);
				estamparCoordenadas(token);
				break;
			default:
				token = parser.reconocerErrores(this);
				estamparCoordenadas(token);
				break;
			}
		}
		// The end-of-input token is built only when this call recognised no token. A token that a
		// recognizer returned at the sentinel (an unclosed comment or string gives an error token)
		// is returned first, and the next call gets here.
		if(token == null){
			token = new Token(IToken.TYPE_FIN_DE_ARCHIVO);
			estamparCoordenadas(token);
			try {
				// The reader is closed as soon as the end of input is reached, so later calls must
				// not read from it.
				br.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
			return token;
		}
		else{
			leer();
			// Tokens that are not returnable are dropped, and the method calls itself to fetch the
			// next one.
			if (token.isRetornable()){
				return token;
			}
			else{
				return this.obtSiguienteToken();
			}
		}
	}

	/** 
	 * Metodo de lectura del stream.
	 * Administra el desplazamiento de caracter actual
	 * y siguiente.
	 * Se encarga de transformar todos los caracteres a minusculas.
	 */
	void leer(){
		int i;
		try{
			if(primeraLectura){
				i = br.read();
				primeraLectura = false;
				actualizarTempCoords(i);
				if(i!=-1){
					char c = (char)i;
					// Lowercasing here is why recognizers only test lowercase letters, and why the
					// sentinel is the only value starting with 'E'.
					caracterActual = String.valueOf(c).toLowerCase();
					i = br.read();
					actualizarTempCoords(i);
					if(i!=-1){
						c = (char)i;
						caracterSiguiente = String.valueOf(c).toLowerCase();
					}
					else{
						caracterSiguiente = "EOF";
					}
				}
				else{
					caracterActual = "EOF";
				}
			}
			else{
				caracterActual = caracterSiguiente;
				if(!caracterActual.equals("EOF")){
					i = br.read();
					actualizarTempCoords(i);
					if(i!=-1){
						char c = (char)i;
						caracterSiguiente = String.valueOf(c).toLowerCase();
					}
					else{
						caracterSiguiente = "EOF";
					}
				}
			}
		}
		catch (IOException e){
			e.printStackTrace();
		}
	}
	
	/**
	 * Metodo de apoyo que actualiza las coordenadas temporales
	 * segun el caracter leido.
	 * @param i caracter leido del stream.
	 */
	private void actualizarTempCoords(int i) {
		if(i == '\n'){
			tempFila++;
			tempColumna = 0;
		}
		else{
			tempColumna++;
		}
	}

	/**
	 * Metodo para estampar coordenadas luego de obtener un token.
	 * @param token Token a recuperar coordenadas.
	 */
	private void estamparCoordenadas(IToken token) {
		// The token receives the position saved at the previous stamp; the current read position
		// is then stored for the next token.
		token.setCoords(new int[]{this.columna,this.fila});
		this.columna = tempColumna;
		this.fila = tempFila;
	}
	
	/**
	 * Metodo para obtener el caracter actual.
	 * @return caracter actual
	 */
	String getActual(){
		return caracterActual;
	}
	/**
	 * Metodo para obtener el caracter siguiente.
	 * @return caracter siguiente
	 */
	String getSiguiente(){
		return caracterSiguiente;
	}	
}
