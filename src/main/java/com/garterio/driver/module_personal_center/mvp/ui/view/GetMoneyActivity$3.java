/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.garterio.driver.module_personal_center.mvp.ui.view;

class GetMoneyActivity$3 {
}
