/*
 * A modal dialog where the user picks a date for one of seven shipment stages and hands it back to
 * a purchases listing. It is built with two ints: id chooses the listing that receives the date,
 * and origen chooses the listing refreshed when the dialog is left with SALIR. Each save button
 * formats its own chooser's date as dd/MM/yyyy and passes it with a field key to a static
 * asignarFecha method, then disposes the dialog. The constructor sets every chooser to the first
 * day of the current month before the dialog is shown.
 */
package formularios.CompraVehiculo;

public class FormModificarfechas extends javax.swing.JDialog {

    /**
     * Chooses which listing btnsalirActionPerformed refreshes: 1 means FormListadoComprasChile,
     * and any other value, including the default 0, means FormListadoComprasGeneral.
     */
    private int origen = 0;
    private com.toedter.calendar.JDateChooser txtllegadaiqui;
    private javax.swing.JPanel panelFecha;
    /**
     * Chooses where the save buttons send a date: 0 means FormListadoComprasGeneral and 1 means
     * excelVerificar.FormListadoexcel. Any other value makes every save button close the dialog
     * without sending anything.
     */
    private int id = 0;
    private javax.swing.JButton btnAduana;
    private javax.swing.JButton btnAproxi;
    private javax.swing.JButton btnIquique;
    private javax.swing.JButton btnPuerto;
    private javax.swing.JButton btnPuertoPilar;
    private javax.swing.JButton btnPuertoSeguro;
    private javax.swing.JButton btnSalidaPy;
    private javax.swing.JButton btnsalir;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JLabel jLabel6;
    private javax.swing.JLabel jLabel7;
    private javax.swing.JLabel jLabel8;
    private com.toedter.calendar.JDateChooser txtAprox;
    private com.toedter.calendar.JDateChooser txtllegadaPuerto;
    private com.toedter.calendar.JDateChooser txtllegadaPuertoPilar;
    private com.toedter.calendar.JDateChooser txtllegadaPuertoSeguro;
    private com.toedter.calendar.JDateChooser txtllegadapara;
    private com.toedter.calendar.JDateChooser txtllegaiqui;
    private com.toedter.calendar.JDateChooser txtsalidapara;

    /**
     * Both ints are stored before initComponents runs, but they are only read later by the button
     * handlers, so the order here only matters for the choosers, which must exist before their
     * dates are set below.
     */
    public FormModificarfechas(java.awt.Frame parent, boolean modal, int ori, int idc) {
        super(parent, modal);
        this.origen = ori;
        this.id = idc;
        initComponents();

        // Runs after initComponents because pack() there fixes the dialog's size, and centering
        // with a null parent needs that size to place the dialog in the middle of the screen.
        setLocationRelativeTo(null);

        // Only the day of month is reset, so the year, month and time of day still come from the
        // current moment. For example, if today is day 17 of a month, every chooser starts on day
        // 1 of that month.
        java.util.Calendar fechaActual = java.util.Calendar.getInstance();
        fechaActual.set(java.util.Calendar.DATE, 1);
        txtAprox.setDate(fechaActual.getTime());
        txtllegaiqui.setDate(fechaActual.getTime());
        txtsalidapara.setDate(fechaActual.getTime());
        txtllegadapara.setDate(fechaActual.getTime());
        txtllegadaPuerto.setDate(fechaActual.getTime());
        txtllegadaPuertoPilar.setDate(fechaActual.getTime());
        txtllegadaPuertoSeguro.setDate(fechaActual.getTime());

    }

    /**
     * Lays out every control at fixed pixel positions and wires each button to its handler. The
     * seven date rows sit 40 pixels apart from y 60 to y 300, in this order: FECHA APROXIMA,
     * Iquique, salida a Paraguay, aduana, puerto, puerto Pilar and puerto Seguro. Each row has a
     * label at x 40, a chooser at x 250 and a save button at x 420.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jLabel1 = new javax.swing.JLabel();
        jLabel2 = new javax.swing.JLabel();
        jLabel3 = new javax.swing.JLabel();
        // The pattern "dd/MM/yyyy" and the mask "##/##/####" match in length. The mask limits
        // typed input to digits in the slots between the slashes, and ' ' fills slots that have
        // not been typed yet.
        txtsalidapara = new com.toedter.calendar.JDateChooser("dd/MM/yyyy", "##/##/####", ' ');
        txtllegadapara = new com.toedter.calendar.JDateChooser("dd/MM/yyyy", "##/##/####", ' ');
        jLabel4 = new javax.swing.JLabel();
        btnIquique = new javax.swing.JButton();
        btnAduana = new javax.swing.JButton();
        btnSalidaPy = new javax.swing.JButton();
        btnsalir = new javax.swing.JButton();
        txtllegaiqui = new com.toedter.calendar.JDateChooser("dd/MM/yyyy", "##/##/####", ' ');
        jLabel6 = new javax.swing.JLabel();
        txtAprox = new com.toedter.calendar.JDateChooser("dd/MM/yyyy", "##/##/####", ' ');
        btnAproxi = new javax.swing.JButton();
        jLabel5 = new javax.swing.JLabel();
        txtllegadaPuerto = new com.toedter.calendar.JDateChooser("dd/MM/yyyy", "##/##/####", ' ');
        btnPuerto = new javax.swing.JButton();
        jLabel7 = new javax.swing.JLabel();
        txtllegadaPuertoPilar = new com.toedter.calendar.JDateChooser("dd/MM/yyyy", "##/##/####", ' ');
        btnPuertoPilar = new javax.swing.JButton();
        jLabel8 = new javax.swing.JLabel();
        txtllegadaPuertoSeguro = new com.toedter.calendar.JDateChooser("dd/MM/yyyy", "##/##/####", ' ');
        btnPuertoSeguro = new javax.swing.JButton();

        // Closing the window only disposes the dialog. Unlike SALIR, it does not ask either
        // listing to reload.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        // AbsoluteLayout places each component at the x, y, width and height given in its
        // AbsoluteConstraints, so any new row needs its own coordinates set by hand.
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel1.setText("FECHA SALIDA A PARAGUAY");
        getContentPane().add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(40, 140, 180, 28));

        jLabel2.setText("FECHA LLEGADA A IQUIQUE");
        getContentPane().add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(40, 100, 180, 28));

        jLabel3.setText("FECHA LLEGADA EN ADUANA");
        getContentPane().add(jLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(40, 180, 180, 28));
        getContentPane().add(txtsalidapara, new org.netbeans.lib.awtextra.AbsoluteConstraints(250, 140, 158, 28));
        getContentPane().add(txtllegadapara, new org.netbeans.lib.awtextra.AbsoluteConstraints(250, 180, 158, 28));

        jLabel4.setFont(new java.awt.Font("Segoe UI", 1, 14)); // NOI18N
        jLabel4.setText("MODIFICAR FECHAS");
        getContentPane().add(jLabel4, new org.netbeans.lib.awtextra.AbsoluteConstraints(168, 6, 169, 26));

        // Every save button shares this icon and has no text, so only its row position tells the
        // buttons apart.
        btnIquique.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Save16.png"))); // NOI18N
        btnIquique.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnIquiqueActionPerformed(evt);
            }
        });
        getContentPane().add(btnIquique, new org.netbeans.lib.awtextra.AbsoluteConstraints(420, 100, 40, 28));

        btnAduana.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Save16.png"))); // NOI18N
        btnAduana.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnAduanaActionPerformed(evt);
            }
        });
        getContentPane().add(btnAduana, new org.netbeans.lib.awtextra.AbsoluteConstraints(420, 180, 40, 28));

        btnSalidaPy.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Save16.png"))); // NOI18N
        btnSalidaPy.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnSalidaPyActionPerformed(evt);
            }
        });
        getContentPane().add(btnSalidaPy, new org.netbeans.lib.awtextra.AbsoluteConstraints(420, 140, 40, 28));

        btnsalir.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Go-back red.png"))); // NOI18N
        btnsalir.setText("SALIR");
        btnsalir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnsalirActionPerformed(evt);
            }
        });
        // A height of -1 leaves this button at its preferred height, whereas the date rows all use
        // a fixed height of 28.
        getContentPane().add(btnsalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(300, 360, 210, -1));
        getContentPane().add(txtllegaiqui, new org.netbeans.lib.awtextra.AbsoluteConstraints(250, 100, 158, 28));

        jLabel6.setText("FECHA APROXIMA");
        getContentPane().add(jLabel6, new org.netbeans.lib.awtextra.AbsoluteConstraints(40, 60, 180, 28));
        getContentPane().add(txtAprox, new org.netbeans.lib.awtextra.AbsoluteConstraints(250, 60, 158, 28));

        btnAproxi.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Save16.png"))); // NOI18N
        btnAproxi.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnAproxiActionPerformed(evt);
            }
        });
        getContentPane().add(btnAproxi, new org.netbeans.lib.awtextra.AbsoluteConstraints(420, 60, 40, 28));

        jLabel5.setText("FECHA LLEGADA EN PUERTO");
        getContentPane().add(jLabel5, new org.netbeans.lib.awtextra.AbsoluteConstraints(40, 220, 180, 28));
        getContentPane().add(txtllegadaPuerto, new org.netbeans.lib.awtextra.AbsoluteConstraints(250, 220, 158, 28));

        btnPuerto.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Save16.png"))); // NOI18N
        btnPuerto.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnPuertoActionPerformed(evt);
            }
        });
        getContentPane().add(btnPuerto, new org.netbeans.lib.awtextra.AbsoluteConstraints(420, 220, 40, 28));

        jLabel7.setText("FECHA LLEGADA EN PUERTO PILAR");
        getContentPane().add(jLabel7, new org.netbeans.lib.awtextra.AbsoluteConstraints(40, 260, 210, 28));
        getContentPane().add(txtllegadaPuertoPilar, new org.netbeans.lib.awtextra.AbsoluteConstraints(250, 260, 158, 28));

        btnPuertoPilar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Save16.png"))); // NOI18N
        btnPuertoPilar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnPuertoPilarActionPerformed(evt);
            }
        });
        getContentPane().add(btnPuertoPilar, new org.netbeans.lib.awtextra.AbsoluteConstraints(420, 260, 40, 28));

        jLabel8.setText("FECHA LLEGADA EN PUERTO SEGURO");
        getContentPane().add(jLabel8, new org.netbeans.lib.awtextra.AbsoluteConstraints(40, 300, 210, 28));
        getContentPane().add(txtllegadaPuertoSeguro, new org.netbeans.lib.awtextra.AbsoluteConstraints(250, 300, 158, 28));

        btnPuertoSeguro.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Save16.png"))); // NOI18N
        btnPuertoSeguro.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnPuertoSeguroActionPerformed(evt);
            }
        });
        getContentPane().add(btnPuertoSeguro, new org.netbeans.lib.awtextra.AbsoluteConstraints(420, 300, 40, 28));

        // Sizes the dialog to fit the absolute bounds of its components.
        pack();
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Saves the Iquique arrival date under the key "dc_fechaiquique". The two if blocks cannot
     * both run, so at most one listing receives the date. The dialog closes whether or not a
     * listing was called.
     */
    private void btnIquiqueActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_btnIquiqueActionPerformed
    {//GEN-HEADEREND:event_btnIquiqueActionPerformed
        // A new formatter is made for each click, so no formatter state is shared between
        // handlers. A date on day 5 of month 3 comes out as "05/03/" followed by the four-digit
        // year.
        java.text.SimpleDateFormat dateFormat = new java.text.SimpleDateFormat("dd/MM/yyyy");
        String fecha = dateFormat.format(txtllegaiqui.getDate());

        // asignarFecha is a static method, so the date goes to the class itself and not to a
        // listing instance. That is why this dialog holds no reference to the listing it updates.
        if (id == 0) {
            formularios.CompraVehiculo.FormListadoComprasGeneral.asignarFecha(fecha, "dc_fechaiquique");
        }

        if (id == 1) {
            excelVerificar.FormListadoexcel.asignarFecha(fecha, "dc_fechaiquique");
        }

        // Disposing is the last step, so the listing has already received the date before the
        // dialog goes away. No buscar2 refresh runs on this path, only on SALIR.
        dispose();
    }//GEN-LAST:event_btnIquiqueActionPerformed

    /**
     * Sends the chooser in the "FECHA SALIDA A PARAGUAY" row under the key "dc_fechasalidaapy",
     * picking the target listing by id exactly as the Iquique handler does.
     */
    private void btnSalidaPyActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_btnSalidaPyActionPerformed
    {//GEN-HEADEREND:event_btnSalidaPyActionPerformed
        java.text.SimpleDateFormat dateFormat = new java.text.SimpleDateFormat("dd/MM/yyyy");
        String fecha = dateFormat.format(txtsalidapara.getDate());

        if (id == 0) {
            formularios.CompraVehiculo.FormListadoComprasGeneral.asignarFecha(fecha, "dc_fechasalidaapy");
        }

        if (id == 1) {
            excelVerificar.FormListadoexcel.asignarFecha(fecha, "dc_fechasalidaapy");
        }

        dispose();
    }//GEN-LAST:event_btnSalidaPyActionPerformed

    /**
     * The button in the row labelled "FECHA LLEGADA EN ADUANA" reads txtllegadapara and sends its
     * date under "dc_fechallegadapy". Its name, its chooser and its key each follow a different
     * word, so keep all three in step when editing.
     */
    private void btnAduanaActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_btnAduanaActionPerformed
    {//GEN-HEADEREND:event_btnAduanaActionPerformed
        java.text.SimpleDateFormat dateFormat = new java.text.SimpleDateFormat("dd/MM/yyyy");
        String fecha = dateFormat.format(txtllegadapara.getDate());

        if (id == 0) {
            formularios.CompraVehiculo.FormListadoComprasGeneral.asignarFecha(fecha, "dc_fechallegadapy");
        }

        if (id == 1) {
            excelVerificar.FormListadoexcel.asignarFecha(fecha, "dc_fechallegadapy");
        }

        dispose();
    }//GEN-LAST:event_btnAduanaActionPerformed

    /**
     * The only exit path that reloads a listing. Which listing it reloads is chosen by origen, not
     * by id, so a dialog can send dates to one listing and refresh another.
     */
    private void btnsalirActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_btnsalirActionPerformed
    {//GEN-HEADEREND:event_btnsalirActionPerformed
        // The dialog is disposed before the reload is called. Because the handler keeps running
        // after dispose, the buscar2 call still happens.
        dispose();

        if (origen == 1) {
            formularios.CompraVehiculo.FormListadoComprasChile.buscar2();
        } else {
            formularios.CompraVehiculo.FormListadoComprasGeneral.buscar2();
        }

    }//GEN-LAST:event_btnsalirActionPerformed

    /**
     * Sends the FECHA APROXIMA row, the top row of the dialog, under the key "dc_fechaaprox".
     */
    private void btnAproxiActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_btnAproxiActionPerformed
    {//GEN-HEADEREND:event_btnAproxiActionPerformed
        java.text.SimpleDateFormat dateFormat = new java.text.SimpleDateFormat("dd/MM/yyyy");
        String fecha = dateFormat.format(txtAprox.getDate());

        if (id == 0) {
            formularios.CompraVehiculo.FormListadoComprasGeneral.asignarFecha(fecha, "dc_fechaaprox");
        }

        if (id == 1) {
            excelVerificar.FormListadoexcel.asignarFecha(fecha, "dc_fechaaprox");
        }

        dispose();
    }//GEN-LAST:event_btnAproxiActionPerformed

    /**
     * Sends the FECHA LLEGADA EN PUERTO row under the key "dc_fechapuerto".
     */
    private void btnPuertoActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_btnPuertoActionPerformed
    {//GEN-HEADEREND:event_btnPuertoActionPerformed
        java.text.SimpleDateFormat dateFormat = new java.text.SimpleDateFormat("dd/MM/yyyy");
        String fecha = dateFormat.format(txtllegadaPuerto.getDate());

        if (id == 0) {
            formularios.CompraVehiculo.FormListadoComprasGeneral.asignarFecha(fecha, "dc_fechapuerto");
        }

        if (id == 1) {
            excelVerificar.FormListadoexcel.asignarFecha(fecha, "dc_fechapuerto");
        }

        dispose();
    }//GEN-LAST:event_btnPuertoActionPerformed

    /**
     * Sends the puerto Pilar arrival row under the key "dc_fechapuertopilar".
     */
    private void btnPuertoPilarActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_btnPuertoPilarActionPerformed
    {//GEN-HEADEREND:event_btnPuertoPilarActionPerformed
        java.text.SimpleDateFormat dateFormat = new java.text.SimpleDateFormat("dd/MM/yyyy");
        String fecha = dateFormat.format(txtllegadaPuertoPilar.getDate());

        if (id == 0) {
            formularios.CompraVehiculo.FormListadoComprasGeneral.asignarFecha(fecha, "dc_fechapuertopilar");
        }

        if (id == 1) {
            excelVerificar.FormListadoexcel.asignarFecha(fecha, "dc_fechapuertopilar");
        }

        dispose();
    }//GEN-LAST:event_btnPuertoPilarActionPerformed

    /**
     * Sends the puerto Seguro arrival row, the bottom date row, under the key
     * "dc_fechapuertoseguro".
     */
    private void btnPuertoSeguroActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_btnPuertoSeguroActionPerformed
    {//GEN-HEADEREND:event_btnPuertoSeguroActionPerformed
        java.text.SimpleDateFormat dateFormat = new java.text.SimpleDateFormat("dd/MM/yyyy");
        String fecha = dateFormat.format(txtllegadaPuertoSeguro.getDate());

        if (id == 0) {
            formularios.CompraVehiculo.FormListadoComprasGeneral.asignarFecha(fecha, "dc_fechapuertoseguro");
        }

        if (id == 1) {
            excelVerificar.FormListadoexcel.asignarFecha(fecha, "dc_fechapuertoseguro");
        }

        dispose();
    }//GEN-LAST:event_btnPuertoSeguroActionPerformed

    /**
     * Opens the dialog on its own, with id and origen both 0, so saves go to
     * FormListadoComprasGeneral and SALIR reloads that same class.
     */
    public static void main(String args[]) {

        try {
            // Switches to the Nimbus look and feel if it is installed. If it is not found, the
            // default look and feel stays. Any failure while setting it is logged and startup
            // continues.
            for (javax.swing.UIManager.LookAndFeelInfo info : javax.swing.UIManager.getInstalledLookAndFeels()) {
                if ("Nimbus".equals(info.getName())) {
                    javax.swing.UIManager.setLookAndFeel(info.getClassName());
                    break;
                }
            }
        } catch (java.lang.ClassNotFoundException ex) {
            java.util.logging.Logger.getLogger(FormModificarfechas.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (InstantiationException ex) {
            java.util.logging.Logger.getLogger(FormModificarfechas.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (IllegalAccessException ex) {
            java.util.logging.Logger.getLogger(FormModificarfechas.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (javax.swing.UnsupportedLookAndFeelException ex) {
            java.util.logging.Logger.getLogger(FormModificarfechas.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        }

        // The dialog is built on the Swing event dispatch thread, as Swing requires for creating
        // and showing components.
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                // A new, never-shown JFrame serves as the owner. Because the dialog is modal,
                // setVisible blocks until the dialog closes.
                FormModificarfechas dialog = new FormModificarfechas(new javax.swing.JFrame(), true, 0, 0);
                dialog.addWindowListener(new java.awt.event.WindowAdapter() {
                    // Ends the whole process when the window's close control is used, so this
                    // launcher does not keep running after the dialog is gone. Closing through a
                    // save button or SALIR calls dispose instead and does not reach this listener.
                    public void windowClosing(java.awt.event.WindowEvent e) {
                        System.exit(0);
                    }
                });
                dialog.setVisible(true);
            }
        });
    }

}
