/*
 * Holds the scanner's fixed vocabulary as one shared object: the list of reserved words and a
 * table that maps each token type code to its printable name. Both collections are static and are
 * filled once by the static block when the class loads, so every caller of getInstance sees the
 * same data. Token calls it to check words before building a reserved-word token and to label
 * tokens in toString.
 */
package ar.edu.galvirix.pl.alex.model.impl;

import ar.edu.galvirix.pl.alex.model.IDictionary;
import ar.edu.galvirix.pl.alex.model.IToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Dictionary implements IDictionary {
    /**
     * Reserved words, matched whole and case-sensitively; hyphenated forms such as "end-if" are
     * single entries, so the scanner must hand over the full word including the hyphen.
     */
    private static List<String> palabrasReservadas = new ArrayList<String>();
    /**
     * Type code to display name; a code missing here is treated as invalid by isValid(int) and
     * yields null from getTokenDescription.
     */
    private static Map<Integer, String> tokenDesc = new HashMap<Integer, String>();
    /**
     * Created before the static block runs, which is harmless only because the constructor reads
     * neither collection; a constructor that used them would see them empty.
     */
    private static IDictionary instance = new Dictionary();
    static {
    // The list is searched linearly, so adding a word here is enough to make isValid accept it and
    // Token(String) build it.
    palabrasReservadas.add("if");
    palabrasReservadas.add("then");
    palabrasReservadas.add("else");
    palabrasReservadas.add("end-if");
    palabrasReservadas.add("while");
    palabrasReservadas.add("do");
    palabrasReservadas.add("end-while");
    palabrasReservadas.add("show");
    palabrasReservadas.add("showln");
    palabrasReservadas.add("read");
    palabrasReservadas.add("integer");
    palabrasReservadas.add("natural");
    palabrasReservadas.add("tointeger");
    palabrasReservadas.add("tonatural");
    palabrasReservadas.add("byval");
    palabrasReservadas.add("byref");
    palabrasReservadas.add("procedure");
    palabrasReservadas.add("begin");
    palabrasReservadas.add("function");
    palabrasReservadas.add("end-proc");
    palabrasReservadas.add("end-func");
    palabrasReservadas.add("odd");
    palabrasReservadas.add("even");
    palabrasReservadas.add("var");
    palabrasReservadas.add("const");


      // lista de descripcion de tokens
        tokenDesc.put(IToken.TYPE_IDENTIFICADOR, "TOKEN_IDENTIFICADOR");
        // If two IToken constants shared a value, the later put would replace the earlier name.
        tokenDesc.put(IToken.TYPE_PALABRA_RESERVADA, "TOKEN_PALABRA_RESERVADA");
        tokenDesc.put(IToken.TYPE_NUM_ENTERO, "TOKEN_NUM_ENTERO");
        tokenDesc.put(IToken.TYPE_NUM_NATURAL, "TOKEN_NUM_NATURAL");
        tokenDesc.put(IToken.TYPE_CADENA, "TOKEN_CADENA");
        tokenDesc.put(IToken.TYPE_COMENTARIO, "TOKEN_COMENTARIO");
        tokenDesc.put(IToken.TYPE_DOS_PUNTOS, "TOKEN_DOS_PUNTOS");
        tokenDesc.put(IToken.TYPE_ASIGNACION, "TOKEN_ASIGNACION");
        tokenDesc.put(IToken.TYPE_OPER_IGUAL, "TOKEN_OPER_IGUAL");
        tokenDesc.put(IToken.TYPE_OPER_MAS_INT, "TOKEN_OPER_MAS_INT");
        tokenDesc.put(IToken.TYPE_OPER_MAS_NAT, "TOKEN_OPER_MAS_NAT");
        tokenDesc.put(IToken.TYPE_OPER_MENOS_INT, "TOKEN_OPER_MENOS_INT");
        tokenDesc.put(IToken.TYPE_OPER_MENOS_NAT, "TOKEN_OPER_MENOS_NAT");
        tokenDesc.put(IToken.TYPE_OPER_MULT_INT, "TOKEN_OPER_MULT_INT");
        tokenDesc.put(IToken.TYPE_OPER_MULT_NAT, "TOKEN_OPER_MULT_NAT");
        tokenDesc.put(IToken.TYPE_OPER_DIV_INT, "TOKEN_OPER_DIV_INT");
        tokenDesc.put(IToken.TYPE_OPER_DIV_NAT, "TOKEN_OPER_DIV_NAT");
        tokenDesc.put(IToken.TYPE_OPER_MENOR, "TOKEN_OPER_MENOR");
        tokenDesc.put(IToken.TYPE_OPER_MAYOR, "TOKEN_OPER_MAYOR");
        tokenDesc.put(IToken.TYPE_OPER_MENOR_IGUAL, "TOKEN_OPER_MENOR_IGUAL");
        tokenDesc.put(IToken.TYPE_OPER_MAYOR_IGUAL, "TOKEN_OPER_MAYOR_IGUAL");
        tokenDesc.put(IToken.TYPE_OPER_DISTINTO, "TOKEN_OPER_DISTINTO");
        tokenDesc.put(IToken.TYPE_PARENTESIS_IZQ, "TOKEN_PARENTESIS_IZQ");
        tokenDesc.put(IToken.TYPE_PARENTESIS_DER, "TOKEN_PARENTESIS_DER");
        tokenDesc.put(IToken.TYPE_CORCHETE_IZQ, "TOKEN_CORCHETE_IZQ");
        tokenDesc.put(IToken.TYPE_CORCHETE_DER, "TOKEN_CORCHETE_DER");
        tokenDesc.put(IToken.TYPE_COMA, "TOKEN_COMA");
        tokenDesc.put(IToken.TYPE_PUNTO_COMA, "TOKEN_PUNTO_COMA");
        tokenDesc.put(IToken.TYPE_SEPARADOR, "TOKEN_SEPARADOR");
        tokenDesc.put(IToken.TYPE_ERROR, "TOKEN_ERROR");
        tokenDesc.put(IToken.TYPE_FIN_DE_ARCHIVO, "TOKEN_FIN_DE_ARCHIVO");
    }
    
    /**
     * Private, so getInstance is the only way to reach the shared dictionary.
     */
    private Dictionary(){      
    }
    /**
     * Always returns the same object, built at class load.
     */
    public static IDictionary getInstance(){
        return instance;
    }

    @Override
    public boolean isValid(String palabraReservada) {
        // Exact equals match through List.contains: "IF" or "If" returns false, as does null,
        // since the list holds no null entry.
        return palabrasReservadas.contains(palabraReservada);
    }

    @Override
    public boolean isValid(int tokenType) {
        // The int is boxed to Integer for the lookup, so any code registered in the static block
        // returns true.
        return tokenDesc.containsKey(tokenType);
    }

    @Override
    public String getTokenDescription(int tokenType) {
        // Returns null for an unregistered type, which toString then prints as the text "null".
        return tokenDesc.get(tokenType);
    }

}
