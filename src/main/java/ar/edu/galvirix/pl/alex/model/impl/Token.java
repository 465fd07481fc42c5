package ar.edu.galvirix.pl.alex.model.impl;

import ar.edu.galvirix.pl.alex.model.IDictionary;
import ar.edu.galvirix.pl.alex.model.IToken;

import java.io.IOException;
import java.util.Formatter;

/**
 * A lexeme being built by the scanner: its text grows through append, and its type can change
 * after construction.
 */
public class Token implements IToken {
	private StringBuilder text = new StringBuilder();
        private int type;
	private boolean retornable = true;
        /**
         * Never set by the constructors; toString reads both entries, so setCoords must be called
         * with at least two elements first.
         */
        private int[] coords; // c0 = fila - c1 = columna
	
	/**
	 * Fixed-spelling tokens start with their full text. Strings and comments start with only their
	 * opening delimiter, and the rest is appended later.
	 */
	public Token(int t){
		type = t;
                switch(t){
                    case 4: append("'"); break; // CADENA
                    // Comments and separators are built but flagged as not to be returned to the
                    // parser.
                    case 5: append("{"); setRetornable(false); break; // COMENTARIO
                    case 6: append(":"); break; // DOS PUNTOS
                    case 7: append(":="); break; // ASIGNACIÓN
                    case 8: append("="); break; // IGUAL
                    case 9: append("+"); break; // OPER MAS INT
                    case 10: append("++"); break; // OPER MAS NAT
                    case 11: append("-"); break; // OPER MENOS INT
                    case 12: append("--"); break; // OPER MENOS NAT
                    case 13: append("*"); break; // OPER MULT INT
                    case 14: append("**"); break; // OPER MULT NAT
                    case 15: append("/"); break; // OPER DIV INT
                    case 16: append("//"); break; // OPER DIV NAT
                    case 17: append("<"); break; // OPER MENOR
                    case 18: append(">"); break; // OPER MAYOR
                    case 19: append("<="); break; // OPER MENOR_IGUAL
                    case 20: append(">="); break; // OPER MAYOR_IGUAL
                    case 21: append("<>"); break; // OPER DISTINTO
                    case 22: append("("); break; // PAR_IZQ
                    case 23: append(")"); break; // PAR_DER
                    case 24: append("["); break; // COR_IZQ
                    case 25: append("]"); break; // COR_DER
                    case 26: append(","); break; // COMA
                    case 27: append(";"); break; // PUNTO_COMA
                    case 28: setRetornable(false); break; // SEPARADORES
                    // Types 0 to 3 and 29 start with empty text.
                    case 30: append("EOF"); break; // FIN DE ARCHIVO 
                }
	}
	
	/*Constructor para palabras reservadas. Lanza "Illegal ..." si no lo es. */
	public Token(String palabraReservada){
	    IDictionary dic = Dictionary.getInstance();
            if(dic.isValid(palabraReservada))
             {
                type = 1;
                append(palabraReservada);

            }
            else
                throw new IllegalArgumentException("La palabra no se encuentra entre las palabras reservadas.");

        }

    @Override
    public String getTokenText() {
        return text.toString();
    }

    @Override
    public int getType() {
        return type;
    }
    
    @Override
    public void setType(int type) {
        this.type = type;
    }

    @Override
    public IToken append(String s) throws IllegalStateException {
        text.append(s);
        return this;
    }

    @Override
    public boolean isRetornable() {
        return retornable;
    }

    public void setRetornable(boolean retornable) {
        this.retornable = retornable;
    }

    @Override
    public int[] getCoords() {
        return coords;
    }

    @Override
    public void setCoords(int[] coords) {
        this.coords = coords;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (!(obj instanceof Token))
            return false;
        Token other = (Token) obj;
        if (type != other.type)
            return false;
        if (retornable != other.retornable)
            return false;
        // Never true, since text is initialised at declaration and never reassigned.
        if(text == null && other.text != null)
            return false;
        
        // Identifiers, numbers and strings count as equal by type alone, whatever their text; all
        // other types must also match in text.
        if( (type != TYPE_IDENTIFICADOR) &&
            (type != TYPE_NUM_NATURAL) &&
            (type != TYPE_NUM_ENTERO) && 
            (type != TYPE_CADENA) &&
            !(text.toString().equals(other.text.toString())) )
            return false;
        return true;
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        IDictionary dic = Dictionary.getInstance();
        sb.append("Token (type:").append(this.getType()).append(" ").append(dic.getTokenDescription(this.getType())).append(")").append("[").append(this.getCoords()[0]).append(",").append(this.getCoords()[1]).append("]: ");
        Formatter f = new Formatter();
        // Truncates the header, not the lexeme, to 50 characters; for example "Token (type:0
        // TOKEN_IDENTIFICADOR)[3,7]: " fits unchanged.
        f.format("%.50s", sb.toString());
        try {
           // Formatter's default destination is a StringBuilder, so this append is not expected to
           // throw.
           return f.out().append(this.getTokenText()).toString();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

}
