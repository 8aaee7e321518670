// Stand-in for Luban 1.1.x (top.zibin:Luban), which no registry here serves: only the members this app calls.
package top.zibin.luban;

public interface OnRenameListener {
    /** The output file's name for the given source path; null keeps the generated name. */
    String rename(String filePath);
}
