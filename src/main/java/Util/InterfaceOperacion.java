package Util;

/** A screen that receives the operation chosen in a search dialog. */
public interface InterfaceOperacion {

    void numOperacion(int numero);

    void numOperaciones(int numero, String cliente);
}
