/*
 * Loads a sale's lines from ventadet joined to productos on the product code, ordered by vde_id.
 * Each VentadetVO gets a new ProductoVO with the trimmed code and description. The inner join
 * drops lines whose product code has no productos row. A failure is printed and the lines read
 * before it are returned.
 */
package Controler;

import Model.ProductoVO;
import Model.VentadetVO;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;
import jdbc.Conexion;

public class DAOVenta {

    /** The lines of the sale, each with its product. */
    public static List<VentadetVO> listaDetalle(int numventa) {
        List<VentadetVO> lista = new ArrayList<>();
        String sql = "SELECT vde_numventa, vde_cantidad, vde_precio, pro_codori, pro_descripcion FROM ventadet "
                + "JOIN productos ON pro_codori = vde_producto WHERE vde_numventa = ? ORDER BY vde_id";
        try (Connection con = Conexion.conectar(); PreparedStatement ps = con.prepareStatement(sql)) {
            ps.setInt(1, numventa);
            try (ResultSet rs = ps.executeQuery()) {
                while (rs.next()) {
                    VentadetVO d = new VentadetVO();
                    d.setNumventa(rs.getInt("vde_numventa"));
                    d.setCantidad(rs.getDouble("vde_cantidad"));
                    d.setPrecio(rs.getDouble("vde_precio"));
                    // A fresh ProductoVO is attached first because the product's code and
                    // description are then filled through getProducto().
                    d.setProducto(new ProductoVO());
                    d.getProducto().setCodorigen(rs.getString("pro_codori").trim());
                    d.getProducto().setDescripcion(rs.getString("pro_descripcion").trim());
                    lista.add(d);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return lista;
    }
}
