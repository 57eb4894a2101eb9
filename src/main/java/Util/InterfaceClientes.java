package Util;

/** A screen that receives the client chosen in a search dialog. */
public interface InterfaceClientes {

    void buscaCliente(String cedula);
}
