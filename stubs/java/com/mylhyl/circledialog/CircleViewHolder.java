// Stand-in for com.mylhyl.circledialog.CircleViewHolder of Android-CircleDialog
// (com.github.mylhyl:Android-CircleDialog, served by no registry here): only a parameter type.
package com.mylhyl.circledialog;

/** Given to OnShowListener; the app reads nothing from it. */
public class CircleViewHolder {
}
