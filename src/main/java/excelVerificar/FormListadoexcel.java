package excelVerificar;

import formularios.CompraVehiculo.FormListadoComprasGeneral;

/** The purchases listing of the Excel verification, whose dates FormModificarfechas sets (id 1) with asignarFecha. */
public class FormListadoexcel extends FormListadoComprasGeneral {

    public FormListadoexcel(java.awt.Frame parent, boolean modal) {
        super(parent, modal, "", 0, 1);
        setTitle("VERIFICAR EXCEL");
    }
}
