package Util;

/** A screen that receives the employee chosen in a search dialog. */
public interface InterfaceEmpleado {

    void recCodigo(int codigo);
}
