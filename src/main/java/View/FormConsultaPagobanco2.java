/*
 * Lists unreviewed bank deposits (pb_estado 0) matched by client or credit, and lets the user
 * approve or reject the selected one, while choosing a row by itself does nothing. Approval first
 * checks that the credit's unpaid instalments owe at least the deposit. It then spreads the amount
 * over them in instalment order through FormCobroCred.registrarCobro, and only after that sets the
 * state to 1. Both actions record the user received through Login and reload the list.
 */
package View;

import Model.UsuarioVO;
import Util.DialogoBuscador;
import Util.InterfaceSeguridad;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import javax.swing.JOptionPane;
import jdbc.Conexion;

/**
 * The pending bank deposits, by client: APROBAR applies the amount to the credit's unpaid instalments, oldest first,
 * through FormCobroCred.registrarCobro; RECHAZAR marks the deposit rejected.
 */
public class FormConsultaPagobanco2 extends DialogoBuscador implements InterfaceSeguridad {

    /**
     * Code given by Login; it stays 0 if Login is never called, and is written as the approving
     * user.
     */
    private int usuario = 0;

    public FormConsultaPagobanco2(java.awt.Frame parent, boolean modal) {
        super(parent, modal, "PAGOS POR BANCO PENDIENTES", "SELECT pb_id, pb_credito, pb_cliente, pb_banco, pb_comprobante, pb_fecha, pb_monto FROM pago_banco "
                + "WHERE pb_estado = 0 AND pb_cliente || ' ' || pb_credito ILIKE ? ORDER BY pb_id", "ID", "CREDITO", "CLIENTE", "BANCO", "COMPROBANTE", "FECHA", "MONTO");
        cerrarAlElegir = false;
        agregarBoton("APROBAR", evt -> aprobar());
        agregarBoton("RECHAZAR", evt -> rechazar());
    }

    @Override
    public void Login(int usuario, boolean login, UsuarioVO usua) {
        this.usuario = usuario;
    }

    @Override
    protected void elegir(Object[] fila) {
    }

    private void aprobar() {
        Object id = seleccionado(0);
        if (id == null) {
            return;
        }
        // Indexes follow the query's columns: 0 is the id, 1 the credit, 6 the amount.
        double resto = ((Number) seleccionado(6)).doubleValue();
        String sql = "SELECT vcta_nro, vcta_totcuota - vcta_entrega FROM vencuota WHERE vcta_nrocredito = ? AND vcta_pagado = 0 AND vcta_borrado = 0 ORDER BY vcta_numcuota";
        try (Connection con = Conexion.conectar(); PreparedStatement ps = con.prepareStatement(sql);
                PreparedStatement deuda = con.prepareStatement("SELECT coalesce(sum(vcta_totcuota - vcta_entrega), 0) >= ? FROM vencuota "
                        + "WHERE vcta_nrocredito = ? AND vcta_pagado = 0 AND vcta_borrado = 0")) {
            deuda.setObject(1, seleccionado(6));
            deuda.setObject(2, seleccionado(1));
            try (ResultSet rs = deuda.executeQuery()) {
                // The aggregate always yields one row; with no unpaid instalments the sum is 0, so
                // any positive deposit is refused.
                if (rs.next() && !rs.getBoolean(1)) {
                    JOptionPane.showMessageDialog(this, "EL PAGO SUPERA LO QUE ADEUDAN LAS CUOTAS DEL CREDITO, NO SE APRUEBA!");
                    return;
                }
            }
            ps.setObject(1, seleccionado(1));
            try (ResultSet rs = ps.executeQuery()) {
                // Example: a deposit of 150 over instalments owing 100 and 100 pays 100, then 50,
                // and stops once resto reaches 0.
                while (resto > 0 && rs.next()) {
                    double parte = Math.min(resto, rs.getDouble(2));
                    FormCobroCred.registrarCobro(rs.getInt(1), parte, usuario);
                    resto -= parte;
                }
            }
            // Reached only when every application ran without an exception; otherwise the error is
            // shown and the deposit stays pending.
            marcar(id, 1);
            JOptionPane.showMessageDialog(this, "PAGO APROBADO Y APLICADO AL CREDITO");
        } catch (Exception e) {
            e.printStackTrace();
            JOptionPane.showMessageDialog(this, "Error al aprobar: " + e.getMessage());
        }
    }

    private void rechazar() {
        Object id = seleccionado(0);
        if (id != null) {
            marcar(id, 2);
            JOptionPane.showMessageDialog(this, "PAGO RECHAZADO");
        }
    }

    /** Sets the deposit's state (1 approved, 2 rejected) and lists the pending ones again. */
    private void marcar(Object id, int estado) {
        ut.executeSQL("UPDATE pago_banco SET pb_estado = " + estado + ", pb_usuarioaprueba = " + usuario + " WHERE pb_id = " + id);
        buscar();
    }
}
