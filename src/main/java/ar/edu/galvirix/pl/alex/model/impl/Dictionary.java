package ar.edu.galvirix.pl.alex.model.impl;

import ar.edu.galvirix.pl.alex.model.IDictionary;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Singleton holding the lexer's reserved words and the numeric token type codes with their
 * descriptive names.
 */
public class Dictionary implements IDictionary {
    private static List<String> palabrasReservadas = new ArrayList<String>();
    private static Map<Integer, String> tokenDesc = new HashMap<Integer, String>();
    /**
     * Created before the static block runs, but it only reads the static collections when its
     * methods are called, so it sees them filled.
     */
    private static IDictionary instance = new Dictionary();
    static {
    // Matching is exact and case-sensitive, because lookups use List.contains, so "IF" is not
    // reserved.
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
        tokenDesc.put(0, "TOKEN_IDENTIFICADOR");
        tokenDesc.put(1, "TOKEN_PALABRA_RESERVADA");
        tokenDesc.put(2, "TOKEN_NUM_ENTERO");
        tokenDesc.put(3, "TOKEN_NUM_NATURAL");
        tokenDesc.put(4, "TOKEN_CADENA");
        tokenDesc.put(5, "TOKEN_COMENTARIO");
        tokenDesc.put(6, "TOKEN_DOS_PUNTOS");
        tokenDesc.put(7, "TOKEN_ASIGNACION");
        tokenDesc.put(8, "TOKEN_OPER_IGUAL");
        tokenDesc.put(9, "TOKEN_OPER_MAS_INT");
        tokenDesc.put(10, "TOKEN_OPER_MAS_NAT");
        tokenDesc.put(11, "TOKEN_OPER_MENOS_INT");
        tokenDesc.put(12, "TOKEN_OPER_MENOS_NAT");
        tokenDesc.put(13, "TOKEN_OPER_MULT_INT");
        tokenDesc.put(14, "TOKEN_OPER_MULT_NAT");
        tokenDesc.put(15, "TOKEN_OPER_DIV_INT");
        tokenDesc.put(16, "TOKEN_OPER_DIV_NAT");
        tokenDesc.put(17, "TOKEN_OPER_MENOR");
        tokenDesc.put(18, "TOKEN_OPER_MAYOR");
        tokenDesc.put(19, "TOKEN_OPER_MENOR_IGUAL");
        tokenDesc.put(20, "TOKEN_OPER_MAYOR_IGUAL");
        tokenDesc.put(21, "TOKEN_OPER_DISTINTO");
        tokenDesc.put(22, "TOKEN_PARENTESIS_IZQ");
        tokenDesc.put(23, "TOKEN_PARENTESIS_DER");
        tokenDesc.put(24, "TOKEN_CORCHETE_IZQ");
        tokenDesc.put(25, "TOKEN_CORCHETE_DER");
        tokenDesc.put(26, "TOKEN_COMA");
        tokenDesc.put(27, "TOKEN_PUNTO_COMA");
        tokenDesc.put(28, "TOKEN_SEPARADOR");
        tokenDesc.put(29, "TOKEN_ERROR");
        tokenDesc.put(30, "TOKEN_FIN_DE_ARCHIVO");
    }
    
    private Dictionary(){      
    }
    public static IDictionary getInstance(){
        return instance;
    }

    @Override
    public boolean isValid(String palabraReservada) {
        // Linear scan over 25 entries; a null argument returns false.
        return palabrasReservadas.contains(palabraReservada);
    }

    @Override
    public boolean isValid(int tokenType) {
        return tokenDesc.containsKey(tokenType);
    }

    @Override
    public String getTokenDescription(int tokenType) {
        // Returns null for an unknown type code.
        return tokenDesc.get(tokenType);
    }

}
