/*
 * Table model holding the split-up parts of a LaTeX frame opening tag and closing tag, one row
 * each by default. Edits made through setValueAt are stored in rowData and announced with
 * fireTableCellUpdated so that a JTable redraws the cell.
 */
import javax.swing.table.AbstractTableModel;

class FrameTagTableModel extends AbstractTableModel {

    String[] columnNames = {"backslash", "begin", "bracket", "name", "bracket"};
    Object[][] rowData = { {"\\", "begin", "{", "frame", "}"},
                           {"\\", "end", "{", "frame", "}"}
                         };

    FrameTagTableModel() {
    }
    
    FrameTagTableModel(String [] columnNames, Object[][] rowData) {
        this.columnNames = columnNames;
        this.rowData = rowData;
    }
    
    FrameTagTableModel(String[] columnNames, Object[] rowData) {
        this.columnNames = columnNames;
        // Replaces only the first row; the default end-tag row stays as it was.
        this.rowData[0] = rowData;
    }

    public int getColumnCount() {
        return columnNames.length;
    }

    public int getRowCount() {
        return rowData.length;
    }

    public String getColumnName(int col) {
        return columnNames[col];
    }

    public Object getValueAt(int row, int col) {
        return rowData[row][col];
    }

    public Class getColumnClass(int c) {
        // Column types are taken from row 0, which holds strings in the default data.
        return getValueAt(0, c).getClass();
    }

    /** Only fields in the name column are editable. */
    public boolean isCellEditable(int row, int col) {
        if (col == 3) {
            return true;
        } else {
            return false;
        }
    }

    public void setValueAt(Object value, int row, int col) {
        rowData[row][col] = value;
        fireTableCellUpdated(row, col);
    }
}
