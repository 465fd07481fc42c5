/*
 * Represents one lexical token: a type code, its source text, a flag for whether it is handed to
 * the parser, and its position. The int constructor fills the text with the fixed lexeme for
 * operators and punctuation, while variable tokens start empty or with just their opening
 * character and are grown with append as the scanner reads. Reserved words go through the String
 * constructor, which checks them against the shared Dictionary. toString also uses the Dictionary
 * to print the type name next to the position and text.
 */
package ar.edu.galvirix.pl.alex.model.impl;

import ar.edu.galvirix.pl.alex.model.IDictionary;
import ar.edu.galvirix.pl.alex.model.IToken;

import java.io.IOException;
import java.util.Formatter;

public class Token implements IToken {
	/**
	 * Never reassigned, so text is never null; append is the only way it grows.
	 */
	private StringBuilder text = new StringBuilder();
        private int type;
	/**
	 * False for comments and separators, marking tokens the scanner reads but does not return.
	 */
	private boolean retornable = true;
        private int[] coords; // c0 = columna - c1 = fila
	
	/**
	 * Types with no case here, such as identifiers, numbers and errors, start with empty text and
	 * get their characters through append.
	 */
	public Token(int t){
		type = t;
                switch(t){
                    // Only the opening quote is stored; the scanner appends the rest of the
                    // string.
                    case TYPE_CADENA: append("'"); break;
                    case TYPE_COMENTARIO: append("{"); setRetornable(false); break;
                    case TYPE_DOS_PUNTOS: append(":"); break;
                    case TYPE_ASIGNACION: append(":="); break;
                    case TYPE_OPER_IGUAL: append("="); break;
                    case TYPE_OPER_MAS_INT: append("+"); break;
                    case TYPE_OPER_MAS_NAT: append("++"); break;
                    case TYPE_OPER_MENOS_INT: append("-"); break;
                    case TYPE_OPER_MENOS_NAT: append("--"); break;
                    case TYPE_OPER_MULT_INT: append("*"); break;
                    case TYPE_OPER_MULT_NAT: append("**"); break;
                    case TYPE_OPER_DIV_INT: append("/"); break;
                    case TYPE_OPER_DIV_NAT: append("//"); break;
                    case TYPE_OPER_MENOR: append("<"); break;
                    case TYPE_OPER_MAYOR: append(">"); break;
                    case TYPE_OPER_MENOR_IGUAL: append("<="); break;
                    case TYPE_OPER_MAYOR_IGUAL: append(">="); break;
                    case TYPE_OPER_DISTINTO: append("<>"); break;
                    case TYPE_PARENTESIS_IZQ: append("("); break;
                    case TYPE_PARENTESIS_DER: append(")"); break;
                    case TYPE_CORCHETE_IZQ: append("["); break;
                    case TYPE_CORCHETE_DER: append("]"); break;
                    case TYPE_COMA: append(","); break;
                    case TYPE_PUNTO_COMA: append(";"); break;
                    // A separator keeps empty text and is only flagged as not returned.
                    case TYPE_SEPARADOR: setRetornable(false); break;
                    case TYPE_FIN_DE_ARCHIVO: append("EOF"); break;
                }
	}
	
	/*Constructor para palabras reservadas. Lanza "Illegal ..." si no lo es. */
	public Token(String palabraReservada){
	    // The same check as Dictionary.isValid(String), so the accepted words are exactly those in
	    // its list.
	    IDictionary dic = Dictionary.getInstance();
            if(dic.isValid(palabraReservada))
             {
                type = TYPE_PALABRA_RESERVADA;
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
        // Changes only the code; text set by the constructor stays as it was.
        this.type = type;
    }

    @Override
    public IToken append(String s) throws IllegalStateException {
        // Returns this so calls can be chained, for example new
        // Token(TYPE_CADENA).append("abc").append("'") gives 'abc'.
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
        // Returns the stored array itself, so changes through it change this token; null until
        // setCoords is called.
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
        // Coordinates are not compared, so the same lexeme at two positions counts as equal.
        if (type != other.type)
            return false;
        if (retornable != other.retornable)
            return false;
        if(text == null && other.text != null)
            return false;
        
        // Text is compared only for fixed-lexeme types: two identifiers, numbers or strings with
        // different text are still equal if type and flag match.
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
        // Requires setCoords to have been called with an array of at least two elements, index 0
        // printed first, then index 1.
        sb.append("Token (type:").append(this.getType()).append(" ").append(dic.getTokenDescription(this.getType())).append(")").append("[").append(this.getCoords()[0]).append(",").append(this.getCoords()[1]).append("]: ");
        Formatter f = new Formatter();
        // The precision %.50s cuts the prefix to 50 characters, so a long type name with large
        // coordinates can lose its tail.
        f.format("%.50s", sb.toString());
        try {
           // The token text is appended after formatting and is never truncated; out() is the
           // Formatter's default StringBuilder, so the IOException path is not reached in
           // practice.
           return f.out().append(this.getTokenText()).toString();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

}
