/*
 * Looks up clients in the clientes table and returns them as ClienteVO. Both lookups open their
 * own connection through Conexion, print and swallow any exception, and return an object that
 * stays empty when nothing is found or the query fails; buscarClienteReducido's object still
 * carries the cédula.
 */
package Controler;

import Model.ClienteVO;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import jdbc.Conexion;

public class DAOCliente {

    /** The client of that cédula (code, name, surname); code 0 when there is none. */
    public static ClienteVO buscarClienteReducido(ClienteVO cliente) {
        ClienteVO encontrado = new ClienteVO();
        // The argument is trimmed and compared with the trimmed column, so padding on either side
        // still matches. The trimmed cédula is what the returned object carries.
        encontrado.setCedula(cliente.getCedula().trim());
        String sql = "SELECT cli_codigo, cli_nombre, cli_apelli FROM clientes WHERE trim(cli_cedula) = ?";
        try (Connection conn = Conexion.conectar(); PreparedStatement ps = conn.prepareStatement(sql)) {
            ps.setString(1, encontrado.getCedula());
            try (ResultSet rs = ps.executeQuery()) {
                if (rs.next()) {
                    encontrado.setCodigo(rs.getInt("cli_codigo"));
                    encontrado.setNombre(rs.getString("cli_nombre").trim());
                    encontrado.setApellido(rs.getString("cli_apelli").trim());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return encontrado;
    }

    /** The client of the query, with the name, surname and credit limit it selects (empty when there is none). */
    public static ClienteVO buscarClienteSQL(String sql) {
        ClienteVO cliente = new ClienteVO();
        // The caller's SQL runs as given, with no parameters, and only its first row is used. It
        // must select cli_nombre, cli_apelli and cli_credit, otherwise reading them throws and the
        // empty object is returned. Here the names are not trimmed.
        try (Connection conn = Conexion.conectar(); PreparedStatement ps = conn.prepareStatement(sql); ResultSet rs = ps.executeQuery()) {
            if (rs.next()) {
                cliente.setNombre(rs.getString("cli_nombre"));
                cliente.setApellido(rs.getString("cli_apelli"));
                cliente.setCredito(rs.getDouble("cli_credit"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cliente;
    }
}
