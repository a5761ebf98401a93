package com.example.nzkjcdz.ui.bespeakmvp.view;

/**
 * MVP的界面
 */
public interface IView {
}
