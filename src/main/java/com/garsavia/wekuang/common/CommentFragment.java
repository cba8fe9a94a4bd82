/*
 * Empty fragment that adds nothing to BaseFragment's toast and progress helpers.
 */
package com.garsavia.wekuang.common;

public class CommentFragment extends BaseFragment {
}
