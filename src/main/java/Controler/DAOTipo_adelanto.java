/*
 * Manages advance types in tipo_adelanto: listing those not marked deleted, inserting or renaming
 * one, and marking one deleted. Deletion only sets ta_borrado = 1, so listaTipoAdelanto stops
 * showing the type while the row stays. Both writes go through ejecutar, which opens its own
 * connection and shows a dialog on failure.
 */
package Controler;

import Model.TipoAdelantoVO;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;
import javax.swing.JOptionPane;
import jdbc.Conexion;

public class DAOTipo_adelanto {

    /** The advance types that are not deleted. */
    public static List<TipoAdelantoVO> listaTipoAdelanto() {
        List<TipoAdelantoVO> lista = new ArrayList<>();
        try (Connection con = Conexion.conectar();
                PreparedStatement ps = con.prepareStatement("SELECT ta_id, ta_descripcion FROM tipo_adelanto WHERE ta_borrado = 0 ORDER BY ta_id");
                ResultSet rs = ps.executeQuery()) {
            while (rs.next()) {
                TipoAdelantoVO t = new TipoAdelantoVO();
                t.setCodigo(rs.getInt("ta_id"));
                t.setDescripcion(rs.getString("ta_descripcion").trim());
                lista.add(t);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return lista;
    }

    /** Adds the type (code 0) or renames it. */
    public static void grabar(TipoAdelantoVO tipo) {
        // Both statements receive the description and the code. The INSERT has one placeholder, so
        // only the description is bound there and the code 0 goes unused.
        ejecutar(tipo.getCodigo() == 0 ? "INSERT INTO tipo_adelanto (ta_descripcion) VALUES (?)" : "UPDATE tipo_adelanto SET ta_descripcion = ? WHERE ta_id = ?",
                tipo.getDescripcion(), tipo.getCodigo());
    }

    public static void borrar(int codigo) {
        ejecutar("UPDATE tipo_adelanto SET ta_borrado = 1 WHERE ta_id = ?", codigo);
    }

    private static void ejecutar(String sql, Object... valores) {
        try (Connection con = Conexion.conectar(); PreparedStatement ps = con.prepareStatement(sql)) {
            // Binds as many values as the statement has placeholders, read through
            // getParameterMetaData, and ignores any extra values. Example: grabar passes two
            // values; the INSERT takes one, the UPDATE takes both, description first.
            for (int i = 0; i < ps.getParameterMetaData().getParameterCount(); i++) {
                ps.setObject(i + 1, valores[i]);
            }
            ps.executeUpdate();
        } catch (Exception e) {
            e.printStackTrace();
            JOptionPane.showMessageDialog(null, "Error al grabar el tipo de adelanto: " + e.getMessage());
        }
    }
}
