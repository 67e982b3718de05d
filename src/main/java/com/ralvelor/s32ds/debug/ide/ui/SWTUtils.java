/*
 * Static factories that create SWT widgets and composites under a given parent and attach GridData
 * through the JFace layout factories, so each result is ready to sit in a cell of a GridLayout.
 * The composite and group helpers also give the new container its own GridLayout with the
 * requested column count, so the other helpers can be called on it in turn to build nested grids.
 * The label, button and text variants build on the plain creators and then only change layout
 * data. The two decoration helpers attach an icon and description text from the JFace field
 * decoration registry to an existing control.
 */
package com.ralvelor.s32ds.debug.ide.ui;

import org.eclipse.jface.fieldassist.ControlDecoration;
import org.eclipse.jface.fieldassist.FieldDecoration;
import org.eclipse.jface.fieldassist.FieldDecorationRegistry;
import org.eclipse.jface.layout.GridDataFactory;
import org.eclipse.jface.layout.GridLayoutFactory;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

/**
 * All members are static, and every widget created here is a child of the parent passed in and is
 * disposed together with it.
 */
public class SWTUtils {

	/**
	 * 创建滚动组合
	 * 
	 * @param parent
	 * @return
	 */
	public static ScrolledComposite createScrolledComposite(Composite parent) {
		// No content or minimum size is set here, so the caller must call setContent and
		// setMinSize; the expand flags stretch the content to the visible area and the scrollbars
		// only appear once the content's minimum size exceeds it.
		ScrolledComposite sc = new ScrolledComposite(parent, SWT.H_SCROLL | SWT.V_SCROLL);

		sc.setExpandHorizontal(true);
		sc.setExpandVertical(true);

		return sc;
	}

	/**
	 * 创建组合
	 * 
	 * @param parent
	 * @param horizontalSpan
	 * @param columns
	 * @return
	 */
	public static Composite createGridCellComposite(Composite parent, int horizontalSpan, int columns) {
		Composite c;

		c = new Composite(parent, SWT.NONE);

		// The horizontal margin is 0, so children sit flush with the composite's left and right
		// edges, and the column count decides how many children fill one row before the next row
		// starts.
		GridLayoutFactory.swtDefaults().numColumns(columns).margins(0, -1).applyTo(c);

		// The composite grabs spare width and fills it; for example, a span of 2 in a 3-column
		// parent takes two cells of its row and leaves one for the next control.
		GridDataFactory.swtDefaults().span(horizontalSpan, 1).grab(true, false).align(SWT.FILL, SWT.CENTER)
				.applyTo(c);

		return c;
	}

	/**
	 * 创建带边距的组合
	 * 
	 * @param parent
	 * @param horizontalSpan
	 * @param columns
	 * @param verticalMargin
	 * @return
	 */
	public static Composite createGridCellCompositeWithVerticalMargin(Composite parent, int horizontalSpan, int columns,
			int verticalMargin) {
		Composite c;

		c = new Composite(parent, SWT.NONE);

		GridLayoutFactory.swtDefaults().numColumns(columns).margins(-1, verticalMargin).applyTo(c);

		GridDataFactory.swtDefaults().span(horizontalSpan, 1).grab(true, false).align(SWT.FILL, SWT.CENTER)
				.applyTo(c);

		return c;
	}

	/**
	 * 创建水平和垂直边距的组合
	 * 
	 * @param parent
	 * @param horizontalSpan
	 * @param columns
	 * @param verticalMargin
	 * @param horizontalMargin
	 * @return
	 */
	public static Composite createGridCellCompositeWithVerticalAndHorizontalMargin(Composite parent,
			int horizontalSpan, int columns, int verticalMargin, int horizontalMargin) {
		Composite c;

		c = new Composite(parent, SWT.NONE);

		// GridLayoutFactory.margins takes the width first, so horizontalMargin goes before
		// verticalMargin here even though the method parameters list them the other way round.
		GridLayoutFactory.swtDefaults().numColumns(columns).margins(horizontalMargin, verticalMargin).applyTo(c);

		GridDataFactory.swtDefaults().span(horizontalSpan, 1).grab(true, false).align(SWT.FILL, SWT.CENTER)
				.applyTo(c);

		return c;
	}

	/**
	 * 创建分组
	 * 
	 * @param parent
	 * @param columns 列数
	 * @param groupName
	 * @return
	 */
	public static Group createGroup(Composite parent, int columns, String groupName) {
		Group group;

		group = new Group(parent, SWT.NONE);

		GridLayoutFactory.swtDefaults().numColumns(columns).applyTo(group);

		// The group fills its cell both ways but grabs only spare width, so extra vertical space
		// goes to other rows.
		GridDataFactory.swtDefaults().grab(true, false).align(SWT.FILL, SWT.FILL).applyTo(group);

		group.setText(groupName);

		return group;
	}

	/**
	 * 创建标签
	 * 
	 * @param parent
	 * @param text
	 * @return
	 */
	public static Label createLabel(Composite parent, String text) {
		Label label;

		label = new Label(parent, SWT.NONE);

		label.setText(text);
		return label;
	}

	public static Label createLabelWithHorizontalSpan(Composite parent, String text, int horizontalSpan) {
		Label label;

		label = createLabel(parent, text);
		GridDataFactory.swtDefaults().span(horizontalSpan, 1).align(SWT.FILL, SWT.CENTER).applyTo(label);

		return label;
	}

	public static Label createLabelWithVerticalAlignment(Composite parent, String text, int verticalAlignment) {
		Label label;

		label = createLabel(parent, text);
		// verticalAlignment is an SWT alignment constant such as SWT.TOP or SWT.CENTER, while the
		// label stays at the start of its cell horizontally.
		GridDataFactory.swtDefaults().align(SWT.BEGINNING, verticalAlignment).applyTo(label);

		return label;
	}

	public static Label createLabelWithHorizontalIndent(Composite parent, String text, int horizontalIndent) {
		Label label;

		label = createLabel(parent, text);
		// Only the left edge moves: an indent of 20 shifts the label 20 pixels right with no
		// vertical offset.
		GridDataFactory.swtDefaults().indent(horizontalIndent, 0).applyTo(label);

		return label;
	}

	public static Label createFixedWidthLabel(Composite parent, String text, int widthHint) {
		Label label;

		label = createLabel(parent, text);

		// Only the width is fixed. For example, a hint of 120 gives a 120-pixel-wide label at its
		// natural height.
		GridDataFactory.swtDefaults().hint(widthHint, SWT.DEFAULT).applyTo(label);
		return label;
	}

	public static Button createButton(Composite parent, String text, int style) {
		Button button;

		button = new Button(parent, style);
		button.setText(text);

		return button;
	}

	public static Button createButtonWithHorizontalSpan(Composite parent, String text, int style, int horizontalSpan) {
		Button button;

		button = createButton(parent, text, style);
		GridDataFactory.swtDefaults().span(horizontalSpan, 1).applyTo(button);

		return button;
	}

	public static Combo createFixedWidthComboWithHorizontalSpan(Composite parent, int style, int widthHint,
			int horizontalSpan) {
		Combo combo;

		combo = new Combo(parent, style);

		GridDataFactory.swtDefaults().hint(widthHint, SWT.DEFAULT).span(horizontalSpan, 1).applyTo(combo);

		return combo;
	}

	public static Combo createComboWithHorizontalSpan(Composite parent, int style, int horizontalSpan) {
		Combo combo;

		combo = new Combo(parent, style);

		GridDataFactory.swtDefaults().span(horizontalSpan, 1).applyTo(combo);

		// This GridData replaces the layout data set just above, so the combo fills its cells in
		// both directions and grabs spare width across horizontalSpan columns.
		final GridData grid = new GridData(SWT.FILL, SWT.FILL, true, false, horizontalSpan, 1);
		combo.setLayoutData(grid);

		return combo;
	}

	public static Text createWideText(Composite parent, int style, boolean grabExcessHorizontalSpace,
			int horizontalSpan) {
		Text text;

		text = new Text(parent, style);

		// The text always fills its cell width, but it only claims spare row width when
		// grabExcessHorizontalSpace is true.
		GridDataFactory.swtDefaults().grab(grabExcessHorizontalSpace, false).align(SWT.FILL, SWT.CENTER)
				.span(horizontalSpan, 1).applyTo(text);

		return text;
	}

	public static Text createWideTextWithHorizontalIndent(Composite parent, int style,
			boolean grabExcessHorizontalSpace, int horizontalSpan, int horizontalIndent) {
		Text text;

		text = new Text(parent, style);

		GridDataFactory.swtDefaults().grab(grabExcessHorizontalSpace, false).align(SWT.FILL, SWT.CENTER)
				.span(horizontalSpan, 1).indent(horizontalIndent, -1).applyTo(text);

		return text;
	}

	public static Text createWideTextWithHeightHint(Composite parent, int style, boolean grabExcessHorizontalSpace,
			int horizontalSpan, int heightHint) {
		Text text;

		text = new Text(parent, style);

		// The height is fixed by heightHint and the width stays at its default, for example
		// hint(SWT.DEFAULT, 60) for a 60-pixel-tall multi-line field.
		GridDataFactory.swtDefaults().grab(grabExcessHorizontalSpace, false).align(SWT.FILL, SWT.CENTER)
				.span(horizontalSpan, 1).hint(SWT.DEFAULT, heightHint).applyTo(text);

		return text;
	}

	public static Text createTextWithHorizontalIndentAndWidthHint(Composite parent, int style, int horizontalIndent,
			int widthHint) {
		Text text;

		text = new Text(parent, style);

		// No span is set, so the text takes one cell, indented on the left by horizontalIndent
		// pixels, with widthHint as its preferred width.
		GridDataFactory.swtDefaults().indent(horizontalIndent, 0).hint(widthHint, SWT.DEFAULT).applyTo(text);

		return text;
	}

	public static Text createTextWithWidthHint(Composite parent, int style, int widthHint, int horizontalSpan) {
		Text text;

		text = new Text(parent, style);

		GridDataFactory.swtDefaults().hint(widthHint, SWT.DEFAULT).span(horizontalSpan, 1).applyTo(text);

		return text;
	}

	public static ControlDecoration createControlDecoration(Control parent, String text, String imageName, int style) {
		ControlDecoration controlDecoration;

		controlDecoration = new ControlDecoration(parent, style);

		controlDecoration.setDescriptionText(text);

		// imageName is an id looked up in the shared registry; when no decoration is registered
		// under it the lookup yields null, and the decoration keeps only its description text.
		final FieldDecoration fieldDecoration = FieldDecorationRegistry.getDefault().getFieldDecoration(imageName);

		if (fieldDecoration != null) {
			controlDecoration.setImage(fieldDecoration.getImage());
		}

		return controlDecoration;
	}

	public static ControlDecoration createControlDecoration(Label parent, String text, String imageName, int style) {
		// The cast makes the call resolve to the Control overload instead of this one.
		return createControlDecoration((Control) parent, text, imageName, style);
	}
}
