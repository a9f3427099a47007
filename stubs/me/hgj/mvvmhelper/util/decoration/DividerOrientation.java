// Stand-in for MvvmHelper's me.hgj.mvvmhelper.util.decoration.DividerOrientation: HORIZONTAL = lines between rows, VERTICAL = between columns, GRID = both.
package me.hgj.mvvmhelper.util.decoration;

public enum DividerOrientation { VERTICAL, HORIZONTAL, GRID }
